package net.pelvelia.numericalworksheet.utilities;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import net.pelvelia.numericalworksheet.main.OutputPanel;

/**
 * Class WriteDataFile
 * Writes the output panel data to the given file. The FileOutputStream fout is
 * created from the file name parameter. Output file handling is encapsulated in a
 * try/catch block with appropriate error messages. The streams are closed in the
 * finally clause.
 */
public class WriteDataFile {

    protected static String workString;

    private void writeDataFileText(String inputFile) {

        // Both streams start null so the finally block closes only what was opened.
        FileOutputStream fout = null;
        BufferedOutputStream ibuff = null;
        int dataByte;

        try {                                      //Try to create output stream
            fout = new FileOutputStream(inputFile);         //Use output file from parameter
            ibuff = new BufferedOutputStream(fout);         //Use a buffered outputstream
            // getBytes() with no charset encodes in the platform default charset.
            byte[] dataToWrite = ((OutputPanel.getOutputData()).getBytes());
            for (dataByte = 0; dataByte < dataToWrite.length; dataByte++) {
                ibuff.write(dataToWrite[dataByte]);
            }
            ibuff.flush();                            //Flush buffer
            fout.flush();                             //Flush output stream
        } catch (IOException Eout) {                        //Ouput file error
            // Write errors are appended to the output panel, not thrown, so callers cannot tell
            // the write failed.
            OutputPanel.setOutputDataln("Error in Writing to Data File: " + inputFile);  //OutputPanel contains error ouput
        } finally {
            try {                               //Close output
                if (ibuff != null) {
                    ibuff.close();                          //Close buffer, inside try because exception can be thrown
                }
            } catch (IOException Eout) {
                OutputPanel.setOutputDataln("Output Data File " + Eout.toString());
            } finally {
                // The nested finally still tries to close fout when closing ibuff throws.
                try {
                    if (fout != null) {
                        fout.close();                       //Close FileOutputStream, inside try because another exception can be thrown
                    }
                } catch (IOException Eout) {
                    OutputPanel.setOutputDataln("Output Data File " + Eout.toString());
                }
            }
        }
    }

    /**
     * Writes the output panel text to inputFile, creating or truncating it.
     */
    public static void mainReadDataString(String inputFile) {

        WriteDataFile currentDataFile = new WriteDataFile();
        currentDataFile.writeDataFileText(inputFile);
    }
}
