package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * Takes the place of the main class that the framework's build generates: Quarkus.run loads
 * ApplicationImpl by name and runs it until the process is asked to stop.
 */
public class GeneratedMain {
    public static void main(String... args) {
        Quarkus.run(args);
    }
}
