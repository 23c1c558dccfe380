package com.selnovel.brazilian_expansion;

/**
 * Proxy used on a dedicated server.
 */
public class ServerProxy extends CommonProxy {
}
