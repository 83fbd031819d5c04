/*
 * Runs command lines in one "sh" process and returns its exit code with the collected standard
 * output and error text. Commands are written to the shell's input, followed by exit, and the
 * process is awaited before both streams are read to the end. Streams are closed and the process
 * destroyed whatever happens, and failures are logged, not thrown.
 */
package solutions.boost.coffeecoin.utils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import timber.log.Timber;

/**
 * Utils-code shell
 */
class ShellUtils {

    /**
     * Throws so the class cannot be created even through reflection.
     */
    private ShellUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Execute linux-command
     */
    static CommandResult execCommand(String command) {
        return execCommands(new String[]{command});
    }



    /**
     * result holds the shell's exit code, or -1 when there were no commands or the process failed
     * before exiting; the messages stay null if reading never began.
     */
    public static class CommandResult {
        public int result;
        String successMessage;
        String errorMessage;

        CommandResult(int result, String successMessage, String errorMessage) {
            this.result = result;
            this.successMessage = successMessage;
            this.errorMessage = errorMessage;
        }
    }



    /**
     * The line separator string of the operating system.
     */
    private static final String lineSeparator = System.getProperty("line.separator");


    /**
     * Execute linux-command
     */
    private static CommandResult execCommands(String[] commands) {
        if (commands == null || commands.length == 0) {
            return new CommandResult(-1, null, null);
        }
        Process process = null;
        BufferedReader successBufReader = null;
        BufferedReader errorBufReader = null;
        StringBuilder successMsg = null;
        StringBuilder errMsg = null;
        DataOutputStream dOut = null;
        int commandResult = -1;
        try {
            process = Runtime.getRuntime().exec("sh");
            dOut = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped; each command ends with the line separator and is
                // flushed so the shell reads a full line.
                if (command == null) continue;
                dOut.write(command.getBytes());
                dOut.writeBytes(lineSeparator);
                dOut.flush();
            }
            // The trailing exit ends the shell, which waitFor below needs in order to return.
            dOut.writeBytes("exit" + lineSeparator);
            dOut.flush();
            commandResult = process.waitFor();
            successMsg = new StringBuilder();
            errMsg = new StringBuilder();
            successBufReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            errorBufReader = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
            String errorLine;
            // Lines are joined by the line separator with none at the end, so output "a\nb\n"
            // becomes "a" + separator + "b"; no output gives an empty string, not null.
            String line = successBufReader.readLine();
            if (line != null) {
                successMsg.append(line);
                while ((line = successBufReader.readLine()) != null) {
                    successMsg.append(lineSeparator).append(line);
                }
            }
            errorLine = errorBufReader.readLine();
            if (errorLine != null) {
                errMsg.append(errorLine);
                while ((errorLine = errorBufReader.readLine()) != null) {
                    errMsg.append(lineSeparator).append(errorLine);
                }
            }
        } catch (Exception e) {
            Timber.e("execCmd exception = " + e.getMessage());
        } finally {

            closeQuietly(dOut, successBufReader, errorBufReader);
            if (process != null) {
                process.destroy();
            }
        }
        return new CommandResult(
                commandResult,
                successMsg == null ? null : successMsg.toString(),
                errMsg == null ? null : errMsg.toString()
        );
    }


    /**
     * Close IO
     */
    private static void closeQuietly(Closeable... closeables) {
        // Each non-null closeable is closed in turn; an IOException is logged and the loop goes
        // on, so one failed close leaves no other stream open.
        if (closeables == null)
            return;

        for (Closeable closeable: closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    Timber.e("closeIO exception = " + e.getMessage());
                }
            }
        }
    }
}
