"""The app's own module: fetches the timetable, exams and scores from the school's server."""
import json
import os
import urllib.parse
import urllib.request


def _post(path, username, password):
    # The server's address is a setting; a refused login (HTTP 401) raises HTTPError.
    server = os.environ.get("COURSE_SERVER", "http://127.0.0.1:8765")
    data = urllib.parse.urlencode({"username": username, "password": password}).encode()
    with urllib.request.urlopen(server + path, data, timeout=10) as response:
        return response.read().decode("utf-8")


def getRaw(username, password):
    return _post("/classes", username, password)


def fina(rawclass, week):
    """The JSON list of the courses in rawclass that are held in the given week."""
    if not rawclass:
        return "[]"
    week = int(week)
    return json.dumps([c for c in json.loads(rawclass) if week in c["weeks"]], ensure_ascii=False)


def getExam(username, password):
    return _post("/exams", username, password)


def getScore(username, password):
    return _post("/scores", username, password)
