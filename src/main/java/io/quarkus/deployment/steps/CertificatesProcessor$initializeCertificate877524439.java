/*
 * Checks the TLS certificates at startup and then publishes a supplier. deploy_0 reads the
 * "quarkus.tls" config mapping and the runtime value stored under "proxykey140", plus the shutdown
 * context, and passes all three to CertificateRecorder.validateCertificates. Only after that call
 * returns does it store recorder.getSupplier() under "proxykey143". If validation throws, that key
 * is never set.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * build step initializeCertificate
 */
public class CertificatesProcessor$initializeCertificate877524439 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        CertificateRecorder recorder = new CertificateRecorder();

        // The cast requires the active MicroProfile config to be a SmallRyeConfig; any other
        // implementation fails here with ClassCastException.
        recorder.validateCertificates(
                ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(TlsConfig.class, "quarkus.tls"),
                (RuntimeValue) context.getValue("proxykey140"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        // getSupplier is called on the same recorder instance, after validation has run.
        context.putValue("proxykey143", recorder.getSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
