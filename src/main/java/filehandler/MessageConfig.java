/*
 * Creates plugins/ServerTeam/messages.yml with default texts and serves them by key. requestString
 * picks a fixed line number for each key, reads that line through getLine and strips the key
 * prefix. Lines are located purely by position, so the file must keep the header, the blank line
 * and the key order that checkFile writes. Each lookup rereads the file from disk. The folder,
 * file and separator are static and shared, while Input and Output are per-instance scratch
 * fields.
 */
package filehandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class MessageConfig {

    private static String f = File.separator;
    private static File foulder = new File("plugins"+f+"ServerTeam");
    private static File messageFile = new File("plugins"+f+"ServerTeam"+f+"messages.yml");

    private String Input;
    private String Output;

    /**
     * Keys are tested with contains in this order and the first match wins; a request matching no
     * key returns whatever Output held from this instance's previous call, or null on the first.
     */
    public String requestString(String request) {
        if(request.contains("firstJoinMessage")) {
            Input = getLine(3);
            Output = Input.replace("firstJoinMessage: ", "");
            // The second replace covers a value written with no space after the colon.
            Output = Output.replace("firstJoinMessage:", "");
        }else if(request.contains("joinMessage")) {
            Input = getLine(4);
            Output = Input.replace("joinMessage: ", "");
            Output = Output.replace("joinMessage:", "");
        }else if(request.contains("quitMessage")) {
            Input = getLine(5);
            Output = Input.replace("quitMessage: ", "");
            Output = Output.replace("quitMessage:", "");
        }else if(request.contains("clearedChat")) {
            Input = getLine(6);
            Output = Input.replace("cleanedChat: ", "");
            Output = Output.replace("cleanedChat:", "");
        }else if(request.contains("reloadMessage")) {
            Input = getLine(7);
            Output = Input.replace("reloadMessage: ", "");
            Output = Output.replace("reloadMessage:", "");
        }else if(request.contains("reloadSuccessMessage")) {
            Input = getLine(8);
            Output = Input.replace("reloadSuccessMessage: ", "");
            Output = Output.replace("reloadSuccessMessage:", "");
        }
        return Output;
    }

    // Returns the line with the given 1-based number, or null if the file is shorter
    private String getLine(int getLine) {
        byte zeile = 0;
        String gettedLine = null;

        try{
            FileReader reader = new FileReader(messageFile);
            BufferedReader r = new BufferedReader(reader);

            while ((gettedLine = r.readLine()) != null) {
                zeile++;
                if(zeile == getLine) {
                    break;
                }
            }
            r.close();
        }catch (IOException ex) {
            System.err.println("[ServerTeam] Could not read out messages.yml! Does it exist?");
        }
        return gettedLine;
    }

    public void checkFile() {
        if(!messageFile.exists() || !messageFile.isFile()){
            try {
                System.out.println("[ServerTeam] No message.yml found, creating one!");
                foulder.mkdirs();
                messageFile.createNewFile();
                FileWriter writer = new FileWriter(messageFile);
                BufferedWriter w = new BufferedWriter(writer);
                w.write("#Here you can write your messages\n");
                w.write("\n");
                w.write("firstJoinMessage: §5Welcome §c{player} §5to the server!\n");
                w.write("joinMessage: §e{player} joined the server\n");
                w.write("quitMessage: §e{player} left the server\n");
                w.write("cleanedChat: §c{player} cleared the chat\n");
                w.write("reloadMessage: §4§lServer-Reload countdown started!\n");
                w.write("reloadSuccessMessage: §2Successfully reloaded the Server!");
                w.flush();
                writer.close();
                System.out.println("[ServerTeam] Created message.yml successful!");

            } catch (IOException ex) {
                System.err.println("[ServerTeam] Could not create message.yml");
            }
        }
    }
}
