package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import io.quarkus.runtime.util.ExceptionUtil;

/**
 * A configured certificate file that does not exist fails the start with the validation error.
 */
class TlsFailureTest {
    @Test
    void missingCertificateFileFailsTheStart() {
        System.setProperty("quarkus.tls.broken.trust-store.pem.certs", "/nonexistent/broken.pem");
        RuntimeException failure = assertThrows(RuntimeException.class, () -> new ApplicationImpl().start(new String[0]));
        String message = ExceptionUtil.getRootCause(failure).getMessage();
        assertTrue(message.contains("broken.pem"), message);
    }
}
