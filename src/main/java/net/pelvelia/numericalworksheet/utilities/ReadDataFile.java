package net.pelvelia.numericalworksheet.utilities;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import net.pelvelia.numericalworksheet.main.OutputPanel;

public class ReadDataFile {

    protected static String workString;

    // public call
    public static String mainReadDataString(String name)  {
        final ReadDataFile cd = new ReadDataFile();

        return cd.readInputFileText(name);
    }


    private String readInputFileText(String dataFileName)  {
        FileInputStream fStream = null;
        BufferedInputStream oIn = null;
        int x=0;
        final StringBuffer sb = new StringBuffer();

        try {

        fStream = new FileInputStream(dataFileName);

            // Now that the file is open, create an object
            // that can perform buffered reads on that file
            oIn = new BufferedInputStream(fStream);

            // Loop until empty, appending the characters
            // to a local StringBuffer, skipping separators and quotes.
            do {
                x=oIn.read();
                if (x!= -1) {
                    // Each byte becomes one char, so a multi-byte character comes out as several
                    // chars.
                    if (!(Character.toString((char)x).equals(","))
                    & !(Character.toString((char)x).equals(";")) 
                    & !(Character.toString((char)x).equals("\"")) ) 
                    {
                        sb.append((char) x);
                    }
                }
            } while (x!= -1);
        } catch (IOException e) {
            // The message says not found for any IOException, including read errors.
            OutputPanel.setOutputDataln("Input Data File "+dataFileName+" Not Found");
            // The finally block still closes both streams on this early return.
            return "";  //bail out
        } finally {
          // clean up regardless of the outcome
          try {
            if (oIn != null) oIn.close();
          } catch (IOException e) {
            OutputPanel.setOutputDataln("Input Data File " + e.toString());
          } finally {
            try {
              if (fStream != null) fStream.close();
            } catch (IOException e) {
              OutputPanel.setOutputDataln("Input Data File "+e.toString());
            } // finally
          } // finally
      } // finally
        // Return the built String
        return sb.toString();
  }
}
