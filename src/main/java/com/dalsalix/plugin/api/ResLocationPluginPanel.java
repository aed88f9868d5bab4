package com.dalsalix.plugin.api;

import javax.swing.AbstractAction;
import javax.swing.JPanel;

/**
 * Plug-in Panel for resource location plug-ins.
 * It needs to be implemented as a JPanel, and has some
 * additional public methods. 
 *
 */
public abstract class ResLocationPluginPanel extends JPanel {
	/**
	 * Set the prompt to be used.
	 * @param prompt A string that the user is assumed to understand.
	 */
	public abstract void setPrompt(String prompt);
	/**
	 * Set the string that was originally in the text box (if used).
	 * @param defaultText A string that was originally in the text box.
	 */
	public abstract void setDefault(String defaultText);
	/**
	 * Method to get the action for the OK button. The action will control the enabled state and 
	 * all other aspects of the OK button.
	 * @return AbstractAction which can be attached to the Ok button.
	 */
	public abstract AbstractAction getOKAction();
	
}
