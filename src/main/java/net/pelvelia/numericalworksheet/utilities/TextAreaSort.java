package net.pelvelia.numericalworksheet.utilities;

/*
 * Class TextAreaSort
 * Splits the string into segments separated by single blank spaces and newlines
 * and returns a table with the segments in the original input string
 */
public class TextAreaSort
{
    private static int maxArray = 100;
    /**
     * Made anew by every call, so cells past the current counts are null. Indexes run 0 to 99.
     */
    private static String[][] sortedTable;

    /**
     * Row 0 holds counts: [0][0] is the row count and [0][r] is the column count of row r.
     * Segments start at row 1, column 1.
     */
    private void sortString(String inputText)
    {
        String workingString;
        int blanks;
        int columnCount, rowCount, index;

        sortedTable = new String[maxArray][maxArray];

        //Trim and terminate with a newline
        workingString = (inputText.trim()).concat("\n");
        //Convert tabs to blanks
        workingString = workingString.replace('\t', ' ');

        //Trim double spaces into single spaces
        index = workingString.indexOf(" ");
        blanks = workingString.length();
        // Trim leaves no blank at the end and the newline follows it, so charAt(index+1) stays in
        // range. Each run of blanks shrinks to one.
        for(; index < blanks & index != -1; index = workingString.indexOf(" ", index+1), blanks = workingString.length())
        {
            while(workingString.charAt(index) == workingString.charAt(index+1))
            {
                workingString = workingString.substring(0, index) + workingString.substring(index+1);
            }
        }

        rowCount = 1;  columnCount = 1;
        int beginFile = 0, endFile = 0;
        int nextBlank = workingString.indexOf(" ");
        int nextCR = workingString.indexOf("\n");

        //Fill array with single blank segments and newline segments
        if(nextBlank == -1)
        {
            // With no blank anywhere, each line becomes one row in column 1.
            while(nextCR != -1)
            {
                endFile = nextCR;
                sortedTable[rowCount][columnCount] = workingString.substring(beginFile, endFile);
                sortedTable[0][rowCount] = "1";
                beginFile = nextCR+1;
                nextCR = workingString.indexOf("\n", beginFile+1);
                rowCount = rowCount+1;
            }
            //first element in sorted table contains row count
            sortedTable[0][0] = Integer.toString(rowCount-1);
        }
        else
        {
            while(nextCR != -1)
            {
                // A row whose first blank lies past its end, or that has none, ends at its last
                // character, and its first segment is taken even when that is all of it.
                if( (nextBlank > nextCR) | (nextBlank == -1) )
                {
                    nextBlank = nextCR-1;
                }
                while(beginFile < nextCR-1 | (columnCount == 1 & beginFile < nextCR))
                {
                    sortedTable[rowCount][columnCount] = workingString.substring(beginFile, nextBlank+1);
                    beginFile = nextBlank;
                    nextBlank = workingString.indexOf(" ", beginFile+1);
                    if( (nextBlank > nextCR) | (nextBlank == -1) )
                    {
                        nextBlank = nextCR-1;
                    }
                    columnCount = columnCount+1;
                }
                beginFile = nextCR+1;
                nextBlank = workingString.indexOf(" ", beginFile+1);
                nextCR = workingString.indexOf("\n", beginFile+1);
                //first row in sorted table contains column counts
                sortedTable[0][rowCount] = Integer.toString(columnCount-1);
                rowCount = rowCount+1;
                columnCount = 1;
            }
            sortedTable[0][0] = Integer.toString(rowCount-1);
        }
    }
    public static String[][] mainTextAreaSort(String inputText)
    {
        TextAreaSort currentSort = new TextAreaSort();
        StringBuilder strBuilder = new StringBuilder(inputText);
        String parameter = strBuilder.toString();

        currentSort.sortString(parameter);
        // The column count of row 1 bounds every row; a shorter row's missing cells are skipped.
        int rowCount = Integer.parseInt((sortedTable[0][0]));
        int columnCount = Integer.parseInt((sortedTable[0][1]));

        for(int s=1; s<=rowCount; s=s+1)
        {
            for(int e=1; e<=columnCount; e=e+1)
            {
                if(sortedTable[s][e] != null && (sortedTable[s][e]).indexOf('/') != -1)
                {
                    // A segment containing '/' is replaced by the result of
                    // NA_Utils.convertFractionString.
                    sortedTable[s][e] = NA_Utils.convertFractionString(sortedTable[s][e]);
                }
            }
        }

        return sortedTable;
    }
}
