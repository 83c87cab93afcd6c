package com.vallenix.android.log.logback;

import ch.qos.logback.classic.joran.JoranConfigurator;

/**
 * Reads the app's logback configuration files.
 */
public class CustomJordanConfigurator extends JoranConfigurator {
}
