package com.a.a;

/**
 * Stand-in for the attribution SDK's log levels.
 */
public enum ag {
    VERBOSE
}
