package io.quarkus.runtime.generated;

import io.quarkus.runtime.ThreadPoolConfig;

/**
 * Takes the place of the configuration class that the framework's build generates: it holds the
 * legacy ThreadPoolConfig that the thread pool and Vert.x steps read.
 */
public class Config {
    public static volatile ThreadPoolConfig ThreadPoolConfig;
}
