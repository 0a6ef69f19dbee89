/*
 * Stand-in for the embedded Python host's object: a module, or the str() of a call's result.
 * callAttr runs the module's function in the machine's python3 with src/main/python on PYTHONPATH,
 * every argument passed as a string.
 */
package com.chaquo.python;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PyObject {
    private static final String CALL = "import importlib, sys\n"
            + "r = getattr(importlib.import_module(sys.argv[1]), sys.argv[2])(*sys.argv[3:])\n"
            + "sys.stdout.write(str(r))\n";

    private final String module;
    private final String text;

    PyObject(String module, String text) {
        this.module = module;
        this.text = text;
    }

    public PyObject callAttr(String name, Object... args) {
        List<String> command = new ArrayList<>(Arrays.asList("python3", "-c", CALL, module, name));
        for (Object arg : args) {
            command.add(String.valueOf(arg));
        }
        ProcessBuilder builder = new ProcessBuilder(command);
        builder.environment().put("PYTHONPATH", "src/main/python");
        builder.environment().put("PYTHONIOENCODING", "utf-8");
        try {
            Process process = builder.start();
            String out = read(process.getInputStream());
            String err = read(process.getErrorStream()).trim();
            if (process.waitFor() != 0) {
                // Python's own message is the traceback's last line.
                throw new RuntimeException(err.substring(err.lastIndexOf('\n') + 1));
            }
            return new PyObject(module, out);
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        // A module from getModule has null text, so this returns null, unlike Chaquopy, which
        // gives str() of the module.
        return text;
    }
}
