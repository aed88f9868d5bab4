package com.dalsalix.plugin.api;

/**
 * Defines a context that is passed to plug-ins, this interface may be extended
 * by other interfaces, to create plug-in context interfaces for these types of plug-ins.
 */
public interface PluginContext {
    
    /**
     * @return The version of the interface; increment by 1 for each change.
     */
    int getVersion();
    
    /**
     * @param capability interface or other capability the plug-in needs
     * @return true if the context supports the requested capability
     */
    boolean hasCapability(String capability);
}
