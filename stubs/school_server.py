"""Stand-in for the school's server: serves the accounts in school_data.json on 127.0.0.1.

POST /classes, /exams or /scores with the form fields username and password answers that
account's JSON, or 401 when the password is wrong.  Usage: python3 stubs/school_server.py PORT
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "school_data.json"), encoding="utf-8") as f:
    ACCOUNTS = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        account = ACCOUNTS.get(form.get("username", [""])[0])
        part = self.path.strip("/")
        if account is None or account["password"] != form.get("password", [""])[0]:
            self.send_response(401)
            body = b'{"error": "login refused"}'
        elif part not in ("classes", "exams", "scores"):
            self.send_response(404)
            body = b'{"error": "not found"}'
        else:
            self.send_response(200)
            body = json.dumps(account[part], ensure_ascii=False).encode()
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
