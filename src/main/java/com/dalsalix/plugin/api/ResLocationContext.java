package com.dalsalix.plugin.api;

import java.io.File;

/**
 * Context given to ResLocationPlugins.
 *
 */
public interface ResLocationContext extends PluginContext {
	/**
	 * User as oked a save to this resource.
	 * This should not be called inconjunction with cancel().
	 * @param rl
	 */
	public void okSave(ResLocation rl);
	/**
	 * User has selected this as the opened resource. 
	 * This should not be called inconjunction with cancel().
	 * @param rl
	 */
	public void okOpen(ResLocation rl);
	/**
	 * User cancels. This should not be called inconjunction 
	 * with okSave() or okOpen().
	 */
	public void cancel();
	/**
	 * Ask user to open resource. Must use okSave() to save or 
	 * okOpen() to open.
	 * @param prompt String to use as a prompt.
	 * @param defaultExtension file extensions to offer.
	 * @return the file chosen by the user.
	 */
	public File askFile(String prompt, String defaultExtension[]);
	
	/**
	 * Returns the base location.
	 */
	public ResLocation getBaseLocation();
	
	/**
	 * Helper method to create a ResLocation.
	 * Generally this is done by the ResLocationPlugin code itself.
	 */
	public ResLocation createResLocation(ResLocation base, String str);

	/**
	 * Helper method to create a ResLocation.
	 * Generally this is done by the ResLocationPlugin code itself.
	 */
	public ResLocation createResLocation(ResLocation base, File f);
}
