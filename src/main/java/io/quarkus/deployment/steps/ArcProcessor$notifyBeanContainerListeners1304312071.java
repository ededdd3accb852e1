/*
 * Hands the started bean container to its listeners. deploy_0 collects the two listener values
 * stored under "proxykey98" and "proxykey137", in that order. It passes them, with the
 * ArcContainer stored under "proxykey178", to ArcRecorder.initBeanContainer and stores the result
 * under "proxykey180". If "proxykey178" has not been set by initializeContainer first, the
 * container handed over is whatever getValue returns for a missing key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * build step notifyBeanContainerListeners
 */
public class ArcProcessor$notifyBeanContainerListeners1304312071 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        ArcRecorder recorder = new ArcRecorder();

        // Bean container listeners
        java.util.List list = new java.util.ArrayList(2);
        list.add(context.getValue("proxykey98"));
        list.add(context.getValue("proxykey137"));

        try {
            context.putValue("proxykey180",
                    recorder.initBeanContainer((ArcContainer) context.getValue("proxykey178"), list));
        } catch (Throwable undeclared) {
            // Any throwable from initBeanContainer, checked or not, propagates unchanged to
            // deploy.
            throw rethrow(undeclared);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable unchanged, including checked ones, through an unchecked cast.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
