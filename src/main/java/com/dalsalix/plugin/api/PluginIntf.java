package com.dalsalix.plugin.api;

/**
 * The interface to implement for plug-ins.
 * <P>
 * It is expected to be subclassed for different types of plug-ins, with proper
 * versioning and capability maintenance for each specific sub-class.
 */
public interface PluginIntf {
    
    /**
     * @return The version of the interface; increment by 1 for each change.
     */
    int getVersion();
    
    /**
     * @param capability name of the capability being queried
     * @return true if the plug-in supports the specified capability
     */
    boolean hasCapability(String capability);
    
    /**
     * Initialize the plug-in *only once* at startup; the same Java object will be used
     * no matter how many times it is used.
     * 
     * @param context context information to be used by the plug-in to later get access to services
     * @return true if the plug-in really should be used
     */
    boolean initialize(PluginContext context);

}
