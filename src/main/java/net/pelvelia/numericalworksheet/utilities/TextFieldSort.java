package net.pelvelia.numericalworksheet.utilities;

/*
 * Class TextFieldSort
 * Splits the string into segments separated by single blank spaces
 * and returns an array with the segments in the original input string
 */
public class TextFieldSort
{
    private static int maxArray = 100;
    /**
     * Shared by every call and never cleared. [0] holds the item count as text and items start at
     * index 1. Indexes run 0 to 99.
     */
    private static String[] sortedList = new String[maxArray];

    private void sortString(String inputText)
    {
        String workingString;
        int blanks;
        int index;

        //Trim and terminate with a newline
        workingString = (inputText.trim()).concat("\n");
        //Convert tabs to blanks
        workingString = workingString.replace('\t', ' ');

        //Trim double spaces into single spaces
        index = workingString.indexOf(" ");
        blanks = workingString.length();
            // Trim leaves no trailing blank and the newline follows it, so charAt(index+1) stays
            // in range while runs of blanks shrink to one.
            for(index = workingString.indexOf(" "); index < blanks & index != -1; index = workingString.indexOf(" ", index+1))
            {
                blanks = workingString.length();
                while(workingString.charAt(index) == workingString.charAt(index+1))
                {
                    workingString = workingString.substring(0, index) + workingString.substring(index+1);
                }
            }

        int count = 1;
        int beginFile = 0;
        int nextSpace = workingString.indexOf(" ");
        int nextCR = workingString.indexOf("\n");

        //Fill array with single blank segments
        while(nextSpace < nextCR & nextSpace != -1)
        {
            sortedList[count] = workingString.substring(beginFile, nextSpace);
            beginFile = nextSpace+1;
            nextSpace = workingString.indexOf(" ", beginFile+1);
            count = count+1;
            if(nextSpace == -1)
            {
                // With no blank left, the rest of the string, including the closing newline,
                // becomes the last item.
                sortedList[count] = workingString.substring(beginFile);
            }
        }
        sortedList[0] = Integer.toString(count-1);  //First element in sorted list contains item count
    }

    public static String[] mainTextFieldSort(String inputText)
    {
        TextFieldSort currentSort = new TextFieldSort();
        StringBuilder strBuilder = new StringBuilder(inputText);
        String parameter = strBuilder.toString();

        currentSort.sortString(parameter);
        int count = Integer.parseInt((sortedList[0]));

        for(int c=1; c<=count; c=c+1)
        {
            if((sortedList[c]).indexOf('/') != -1)
            {
                sortedList[c] = NA_Utils.convertFractionString(sortedList[c]);
            }
        }
        // Returns the shared array, so the next call overwrites it.
        return sortedList;
    }
}
