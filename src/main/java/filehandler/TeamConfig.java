/*
 * Does the same for plugins/ServerTeam/team.yml. checkFile writes a default file listing Owner,
 * Admin, Moderator, Supporter and Text. requestString returns a role's value by reading its fixed
 * line through getLine and removing the key prefix. Position, not the key text, decides which line
 * is read, so reordering or inserting lines shifts every lookup. The file is reopened on every
 * request.
 */
package filehandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class TeamConfig {

    private static String f = File.separator;
    private static File foulder = new File("plugins"+f+"ServerTeam");
    private static File teamFile = new File("plugins"+f+"ServerTeam"+f+"team.yml");

    private String Input;
    private String Output;

    public String requestString(String request) {
        if(request.contains("Owner")) {
            Input = getLine(3);
            Output = Input.replace("Owner: ", "");
            Output = Output.replace("Owner:", "");
        }else if(request.contains("Admin")) {
            Input = getLine(4);
            Output = Input.replace("Admin: ", "");
            Output = Output.replace("Admin:", "");
        }else if(request.contains("Moderator")) {
            Input = getLine(5);
            Output = Input.replace("Moderator: ", "");
            Output = Output.replace("Moderator:", "");
        }else if(request.contains("Supporter")) {
            Input = getLine(6);
            Output = Input.replace("Supporter: ", "");
            Output = Output.replace("Supporter:", "");
        }else if(request.contains("Text")) {
            Input = getLine(7);
            Output = Input.replace("Text: ", "");
            Output = Output.replace("Text:", "");
        }
        return Output;
    }

    // Returns the line with the given 1-based number, or null if the file is shorter
    private String getLine(int getLine) {
        byte zeile = 0;
        String gettedLine = null;

        try{
            FileReader reader = new FileReader(teamFile);
            BufferedReader r = new BufferedReader(reader);

            // zeile counts the lines read; reaching the requested number breaks out of the loop
            // with that line kept.
            while ((gettedLine = r.readLine()) != null) {
                zeile++;
                if(zeile == getLine) {
                    break;
                }
            }
            r.close();
        }catch (IOException ex) {
            System.err.println("[ServerTeam] Could not read out team.yml! Does it exist?");
        }
        return gettedLine;
    }

    public void checkFile() {
        if(!teamFile.exists() || !teamFile.isFile()){
            try {
                System.out.println("[ServerTeam] No team.yml found, creating one!");
                foulder.mkdirs();
                teamFile.createNewFile();
                FileWriter writer = new FileWriter(teamFile);
                BufferedWriter w = new BufferedWriter(writer);
                // The header mentions comma-separated names, but requestString returns the whole
                // rest of the line as one string, commas included.
                w.write("#Here you can write the names of every Owner,Admin,etc.. seperated by commas\n");
                w.write("\n");
                w.write("Owner: No Owner\n");
                w.write("Admin: No Admin\n");
                w.write("Moderator: No Moderator\n");
                w.write("Supporter: No Supporter\n");
                w.write("Text: No Text");
                w.flush();
                writer.close();
                System.out.println("[ServerTeam] Created team.yml successful!");

            } catch (IOException ex) {
                System.err.println("[ServerTeam] Could not create out team.yml");
            }
        }
    }
}
