/*
 * Parses one text field into a complex value held in a static three-element array. Slot 0 is a
 * format code (0 real, 1 a+bi, 2 point "(x,y)", 3 error), and slots 1 and 2 hold the real and
 * imaginary parts. The static entry point makes an instance, runs processString, and returns that
 * same array, so each call overwrites the previous result. On a format error it writes a message
 * to OutputPanel, sets code 3 and does not reset slots 1 and 2.
 */
package net.pelvelia.numericalworksheet.utilities;

import net.pelvelia.numericalworksheet.main.OutputPanel;

/*
 * Class TextFieldComplexParse
 * Removes blanks from complex number string and parses the real and imaginary parts
 * Returns array with the format type and parsed values
 */
public class TextFieldComplexParse
{
    /**
     * Shared by every call and every caller; index 0 is the format code, index 1 the real part,
     * index 2 the imaginary part.
     */
    private static double[] parsedValue = new double[3];

    private void processString(String inputText)
    {
        String workString = (inputText.trim()).replaceAll(" ", "");    //Trim leading and trailing blanks and imbedded blanks

        try
        {
            // Text with no 'i' and no '(' is a plain real number, so "3.5" gives {0, 3.5, 0}.
            if((workString.indexOf("i") == -1) & (workString.indexOf("(") == -1))
            {
                //Real number
                parsedValue[0] = 0;
                parsedValue[1] = Double.valueOf(workString);
                parsedValue[2] = 0;
            }
            else if(workString.indexOf("i") != -1)
            {
                //a+bi format
                workString = workString.substring(0, workString.indexOf("i"));
                // Everything from the first 'i' on has been dropped, so "2+3i" is now "2+3"; the
                // sign stays with the imaginary part, and Double.valueOf accepts a leading '+'.
                if(workString.indexOf("+") != -1)
                {
                    parsedValue[1] = Double.valueOf(workString.substring(0, workString.indexOf("+")));
                    // A bare sign before the i, as in "2+i", means a coefficient of 1.
                    if(workString.substring(workString.indexOf("+")).equals("+"))
                    {
                        parsedValue[2] = 1;
                    }
                    else
                    {
                       parsedValue[2] = Double.valueOf(workString.substring(workString.indexOf("+")));
                    }
                }
                else if(workString.indexOf("-") != -1 & workString.indexOf("-") != 0)
                {
                    // A '-' after the first character splits the two parts, so "2-3i" gives 2 and
                    // -3.
                    parsedValue[1] = Double.valueOf(workString.substring(0, workString.indexOf("-")));
                    if(workString.substring(workString.indexOf("-")).equals("-"))
                    {
                        parsedValue[2] = -1;
                    }
                    else
                    {
                        parsedValue[2] = Double.valueOf(workString.substring(workString.indexOf("-")));
                    }
                }
                else if(workString.indexOf("-") != -1 & workString.indexOf("-") == 0)
                {
                    // With a leading minus, the last '-' is the split, so "-2-3i" gives -2 and -3;
                    // if the leading minus is the only one, as in "-3i", the real part is 0.
                    if(workString.lastIndexOf("-") != 0)
                    {
                        parsedValue[1] = Double.valueOf(workString.substring(0, workString.lastIndexOf("-")));
                        if(workString.substring(workString.lastIndexOf("-")).equals("-"))
                        {
                            parsedValue[2] = -1;
                        }
                        else
                        {
                            parsedValue[2] = Double.valueOf(workString.substring(workString.lastIndexOf("-")));
                        }
                    }
                    else
                    {
                        parsedValue[1] = 0;
                        if(workString.substring(workString.indexOf("-")).equals("-"))
                        {
                            parsedValue[2] = -1;
                        }
                        else
                        {
                            parsedValue[2] = Double.valueOf(workString.substring(workString.indexOf("-")));
                        }
                    }
                }
                else
                {
                    // No sign at all, as in "3i" or a bare "i", gives a purely imaginary value,
                    // and "i" alone gives a coefficient of 1.
                    parsedValue[1] = 0;
                    if(workString.equals(""))
                    {
                        parsedValue[2] = 1;
                    }
                    else
                    {
                        parsedValue[2] = Double.valueOf(workString);
                    }
                }
                parsedValue[0] = 1;
            }
            else if(workString.indexOf(",") != -1)
            {
                //Point format
                workString = workString.substring(1);
                // The first character has been dropped; x runs up to the comma, and y drops the
                // last character too, so "(1,2)" gives {2, 1, 2}.
                parsedValue[1] = Double.valueOf(workString.substring(0, workString.indexOf(",")));
                workString = workString.substring(workString.indexOf(",")+1, workString.length()-1);
                parsedValue[2] = Double.valueOf(workString);
                parsedValue[0] = 2;
            }
            else
            {
                //Error
                OutputPanel.clearOutputData();
                OutputPanel.setOutputData("Input Point Format Error.");
                // Text with '(' but no comma and no 'i' is reported as a format error.
                parsedValue[0] = 3;
            }
        }
        catch(NumberFormatException nfe)
        {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputData("Input Point Format Error.");
            // Any unparsable number ends the same way, and values already written to slots 1 and 2
            // stay in place.
            parsedValue[0] = 3;
        }
    }

    public static double[] mainTextFieldComplexParse(String inputText)
    {
        TextFieldComplexParse currentParse = new TextFieldComplexParse();
        currentParse.processString(inputText);
        // Returns the shared static array itself, so a later call changes what earlier callers
        // hold.
        return parsedValue;
    }
}
