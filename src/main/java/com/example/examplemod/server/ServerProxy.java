package com.example.examplemod.server;

import com.example.examplemod.CommonProxy;

/**
 * The dedicated server has nothing beyond the common setup.
 */
public class ServerProxy extends CommonProxy {
}
