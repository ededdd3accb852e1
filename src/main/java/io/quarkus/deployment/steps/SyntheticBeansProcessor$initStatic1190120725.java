/*
 * Wraps three values that earlier tasks stored on the StartupContext with createFunction and
 * stores the wrappers under proxykey155 to proxykey157. It then reads them back into a map keyed
 * by bean identifier strings and passes that map, with a second empty one, to
 * ArcRecorder.initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

/**
 * Startup task recorded for the SyntheticBeansProcessor.initStatic build step.
 */
public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");

        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {

        final io.quarkus.arc.runtime.ArcRecorder ARC_RECORDER = new io.quarkus.arc.runtime.ArcRecorder();
        // proxykey69 is cast to RuntimeValue and the other two to Supplier, choosing the matching
        // createFunction overload. The wrapper stored here later fills the java_lang_Object entry.
        context.putValue("proxykey155", ARC_RECORDER.createFunction(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey69"))));
        context.putValue("proxykey156", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey79"))));
        context.putValue("proxykey157", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey109"))));
        final java.util.HashMap MAP_V9 = new java.util.HashMap();
        final java.lang.Object VALUE30 = context.getValue("proxykey157");
        MAP_V9.put("io_quarkus_smallrye_openapi_runtime_OpenApiRecorder$UserDefinedRuntimeFilters_f0aaf7440fd9d6194f5d91cce73ed2109e194e94", VALUE30);
        final java.lang.Object VALUE31 = context.getValue("proxykey155");
        MAP_V9.put("java_lang_Object_25204435b0ee64bbb251581924d36f7be6de1024", VALUE31);
        final java.lang.Object VALUE32 = context.getValue("proxykey156");
        MAP_V9.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", VALUE32);
        // Nothing is put into MAP_V11, so the second argument is always an empty map.
        final java.util.HashMap MAP_V11 = new java.util.HashMap();
        ARC_RECORDER.initStaticSupplierBeans(MAP_V9, MAP_V11);
    }

    public Object[] $quarkus$createArray() {
        final java.lang.Object[] ARRAY_V8 = new java.lang.Object[] {

        };
        return ARRAY_V8;
    }

}
