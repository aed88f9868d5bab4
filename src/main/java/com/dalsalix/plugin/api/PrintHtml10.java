package com.dalsalix.plugin.api;

import java.io.File;
import java.io.Reader;
import java.net.URL;

/**
 * This interface allows an editor plug-in to print documents in HTML.
 * 
 */
public interface PrintHtml10 {

    /**
     * Sets the HTML document to print.
     * @param r HTML document to print.
     * @param base base for relative URL's.
     */
    void setHtmlToPrint(Reader r, URL base);
    
    /**
     * Sets the HTML document to print.
     * @param base Use the URL to pull the document for printing from.
     */
    void setHtmlToPrint(URL base);

    /**
     * Prints the document
     * @param outputFile file where the printed output is put
	  */
    void doPrinting(File outputFile);

}
