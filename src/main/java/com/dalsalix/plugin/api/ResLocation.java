package com.dalsalix.plugin.api;

import java.io.Reader;
import java.io.Writer;

/**
 * Interface for accessing resources.
 *
 */
public interface ResLocation {
	/**
	 * Open for writing. 
	 * @return Writer or null if unable to write.
	 */
	public Writer getWriter();
	/**
	 * Open for reading. 
	 * @return Reader or null if unable to read.
	 */
	public Reader getReader();
	/**
	 * Check if location can be written or not.
	 * @return true if writing is NOT possible.
	 */
	public boolean isReadOnly();
	/**
	 * Returns the canonical name of the location in URI form.
	 * @return name in URI form of this location. 
	 */
	public String toURIString();
}
