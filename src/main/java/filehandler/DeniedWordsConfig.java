/*
 * Creates plugins/ServerTeam/deniedWords.yml with a header line when it is absent. It loads the
 * file's words into the plugin's deniedWordsList, one trimmed word per non-blank line after the
 * header. checkFile should run before fillArray, because fillArray only prints an error when the
 * file cannot be opened.
 */
package filehandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import main.MainST;

public class DeniedWordsConfig {

    MainST plugin;

    public DeniedWordsConfig(MainST plugin) {
        this.plugin = plugin;
    }

    private String f = File.separator;
    private File folder = new File("plugins"+f+"ServerTeam");
    private File deniedWords = new File("plugins"+f+"ServerTeam"+f+"deniedWords.yml");

    public void checkFile() {
        if(!deniedWords.exists() || !deniedWords.isFile()){
            try{
                folder.mkdirs();
                deniedWords.createNewFile();
                FileWriter w = new FileWriter(deniedWords);
                // This header is exactly the first line that fillArray discards, so the words must
                // start on the second line.
                w.write("#Write only one word, which should be denied, per line!");
                w.flush();
                w.close();

            }catch(IOException ex){
                System.err.println("[ServerTeam] Could not create deniedWords.yml!");
            }
        }
    }

    public void fillArray() {
        String Input;

        try{
            FileReader reader = new FileReader(deniedWords);
            BufferedReader r = new BufferedReader(reader);

            // the first line is the header comment
            Input = r.readLine();
            // The list is not cleared first, so a second call appends the same words again unless
            // the list itself drops duplicates.
            while ((Input = r.readLine()) != null) {
                // blank lines are no words
                if(!Input.trim().isEmpty()) {
                    // Words are stored trimmed, so a line "  foo " adds foo.
                    plugin.deniedWordsList.add(Input.trim());
                }
            }
            reader.close();
        }catch (IOException ex) {
            System.err.println("[ServerTeam] Could not read out deniedWords.yml! Does it exist?");
        }
    }
}
