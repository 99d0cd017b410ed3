/*
 * Switches the method card to match a chosen analysis type and keeps radioButtonLabel and
 * trackRadioButtons in step, working on the static state declared in MainInputPanel. Each branch
 * maps one combo label to its card name and slot index.
 */
package net.pelvelia.numericalworksheet.main;

public class MainInputPanelUpdate extends MainInputPanel {

	/** Shows the card for the given numerical type. When the type was changed,
	 * the last selected method of that type is restored, otherwise the current
	 * selection is remembered for the type.
	 */
	protected static void updateNumericalTypeCard(String nT, boolean b){
		// Card names equal the combo labels except here, where "Polynomial Roots" shows the card
		// added as "Polynomial". Slot indices follow the order of the combo items.
		if(nT.equals("Polynomial Roots")){
			numericalTypeCards.show(workSheetNumericalType, "Polynomial");
			// b true (a type change) reads the slot into radioButtonLabel. b false (a radio click)
			// writes the current label into the slot, so the slot tracks the last method chosen on
			// this card.
			if(b){
				radioButtonLabel = trackRadioButtons[0];
			} else {
				trackRadioButtons[0] = radioButtonLabel;
			}
		} else if(nT.equals("Differentiation")) {	
            numericalTypeCards.show(workSheetNumericalType, "Differentiation");
			if(b){
				radioButtonLabel = trackRadioButtons[1];
			} else {
				trackRadioButtons[1] = radioButtonLabel;
			}
		} else if(nT.equals("Integration")) {	
            numericalTypeCards.show(workSheetNumericalType, "Integration");
			if(b){
				radioButtonLabel = trackRadioButtons[2];
			} else {
				trackRadioButtons[2] = radioButtonLabel;
			}
		} else if(nT.equals("Interpolation")) {	
            numericalTypeCards.show(workSheetNumericalType, "Interpolation");
			if(b){
				radioButtonLabel = trackRadioButtons[3];
			} else {
				trackRadioButtons[3] = radioButtonLabel;
			}
		} else if(nT.equals("Matrix Operations")) {	
            numericalTypeCards.show(workSheetNumericalType, "Matrix Operations");
			if(b){
				radioButtonLabel = trackRadioButtons[4];
			} else {
				trackRadioButtons[4] = radioButtonLabel;
			}
       } else if(nT.equals("Linear Systems")) {	
           numericalTypeCards.show(workSheetNumericalType, "Linear Systems");
			if(b){
				radioButtonLabel = trackRadioButtons[5];
			} else {
				trackRadioButtons[5] = radioButtonLabel;
			}
		} else if(nT.equals("Nonlinear Systems")) {	
            numericalTypeCards.show(workSheetNumericalType, "Nonlinear Systems");
			if(b){
				radioButtonLabel = trackRadioButtons[6];
			} else {
				trackRadioButtons[6] = radioButtonLabel;
			}
		} else if(nT.equals("Eigenvalues")) {	
            numericalTypeCards.show(workSheetNumericalType, "Eigenvalues");
			if(b){
				radioButtonLabel = trackRadioButtons[7];
			} else {
				trackRadioButtons[7] = radioButtonLabel;
			}
		} else if(nT.equals("Differential Equations")) {	
            numericalTypeCards.show(workSheetNumericalType, "Differential Equations");
			if(b){
				radioButtonLabel = trackRadioButtons[8];
			} else {
				trackRadioButtons[8] = radioButtonLabel;
			}
		}

	}

}
