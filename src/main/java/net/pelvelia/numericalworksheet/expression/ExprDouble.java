package net.pelvelia.numericalworksheet.expression;

class ExprDouble{
	protected static String toString(double d){
		return toString(d, 15);
	}

	protected static String toString(double d, int nof){

		if(Double.isNaN(d) || Double.isInfinite(d)){
			return Double.toString(d);
		}
		
		String strD = String.valueOf(d);
		// String.valueOf writes the exponent with an upper-case 'E'
		int cPos = strD.lastIndexOf('E');
		// Scientific form is used only when the integer part would not fit in a long, or when the
		// value is below 10^-nof and its fraction would round to zero.
		if(cPos > 0 && 
			(Math.abs(d) > Long.MAX_VALUE || Math.abs(d) < Math.pow(10,-nof))){
			String exponent = strD.substring(cPos+1);
			double base = d/Math.pow(10,
				Double.valueOf(exponent).doubleValue());
			return baseToString(base, nof) + "e" + exponent;
		}
		
		return baseToString(d, nof);
	}

	private static String baseToString(double d, int nof){
		String s = "";
		double temp2 = Math.abs(d);
		
		if(d < 0.0){
			s = "-";
		}
		
		// Example, 3.25 with nof 15: integer part "3", 14 fraction digits, 0.25*10^14 =
		// 25000000000000, trailing zeros trimmed, giving "3.25".
		long temp = (long)Math.floor(temp2);
		String intPart = String.valueOf(temp);
		s += intPart;
		// digits left for the fraction, not counting the sign
		int dPos = nof - intPart.length();
		if(dPos > 0){
			String temp3 = String.valueOf(
				Math.round((temp2-temp)*Math.pow(10,dPos)));
			// A fraction that rounds up to a whole one carries into the integer part.
			if(temp3.length() > dPos){
				s = (d < 0.0 ? "-" : "") + (temp + 1);
				temp3 = "";
			}
			String temp4 = "";
			// Leading zeros are put back, e.g. 0.05 gives 5000000000000 (13 digits) and needs "0"
			// in front.
			for(int i = 0; i < dPos-temp3.length(); i++){
				temp4 += "0";
			}
			temp3 = temp4 + temp3;
			int length = temp3.length() - 1;
			while(length >= 0){
				if(temp3.charAt(length) != '0'){
					break;
				}
				length--;
			}
			temp3 = temp3.substring(0,length + 1);
			if(! temp3.equals("")){
				s += "." + temp3;
			}
		}
		
		return s;
	}
}
