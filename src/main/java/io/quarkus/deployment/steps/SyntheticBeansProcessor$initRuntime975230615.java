/*
 * Turns values that earlier startup tasks left on the shared StartupContext into the two maps that
 * ArcRecorder.initRuntimeSupplierBeans receives. deploy records the step name and hands off to
 * deploy_0. deploy_0 first wraps eighteen stored values with createFunction and stores each result
 * under a new proxykey. It then reads those results and other stored values into maps keyed by
 * bean identifier strings. Because it reads proxykey27 and proxykey37 to proxykey39, it depends on
 * ThreadPoolSetup.createExecutor and VertxCoreProcessor.build having stored them on the same
 * context first.
 */
package io.quarkus.deployment.steps;

/**
 * Startup task recorded for the SyntheticBeansProcessor.initRuntime build step.
 */
public class SyntheticBeansProcessor$initRuntime975230615 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // The step name is set on the context before deploy_0 starts, so it is already in place
        // for every lookup and store below.
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");

        // Every input of deploy_0 comes from context; the array built by $quarkus$createArray has
        // no elements.
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * The two phases must stay in this order: the wrappers have to be stored under proxykey150 to
     * proxykey171 before the map-building reads fetch them back by those keys, and a read moved
     * above its store would not see the wrapper.
     */
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {

        // One recorder instance serves both the wrapping calls and the final
        // initRuntimeSupplierBeans call in this method.
        final io.quarkus.arc.runtime.ArcRecorder ARC_RECORDER = new io.quarkus.arc.runtime.ArcRecorder();
        // The command-line arguments supplier is cast to Supplier, which selects that
        // createFunction overload. The wrapper becomes proxykey150, which later fills the
        // java_lang_Object entry of MAP_V3.
        context.putValue("proxykey150", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"))));
        // A plain Object, so the createFunction(Object) overload wraps it. It is the executor
        // that ThreadPoolSetup.createExecutor stores, and it is later listed under the
        // ScheduledExecutorService key.
        context.putValue("proxykey151", ARC_RECORDER.createFunction(context.getValue("proxykey27")));
        // Each cast picks the createFunction overload for that value's static type: Supplier here,
        // and RuntimeValue for proxykey55, proxykey63 and proxykey64. A stored value of another
        // type fails the cast with ClassCastException.
        context.putValue("proxykey152", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey35"))));
        // proxykey37 holds what VertxCoreProcessor.build got from configureVertx; wrapped as
        // proxykey153, it becomes the io_vertx_core_Vertx entry of MAP_V3.
        context.putValue("proxykey153", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey37"))));
        // Trace: proxykey39 holds bossSupplier from VertxCoreProcessor.build. It is wrapped into
        // proxykey158, which lands under the first io_netty_channel_EventLoopGroup key.
        context.putValue("proxykey158", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey39"))));
        // mainSupplier from proxykey38 likewise becomes proxykey159 and the second EventLoopGroup
        // entry. The two keys differ only after the type name, so the HashMap keeps both.
        context.putValue("proxykey159", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey38"))));
        context.putValue("proxykey160", ARC_RECORDER.createFunction(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey55"))));
        context.putValue("proxykey161", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey53"))));
        context.putValue("proxykey162", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey57"))));
        context.putValue("proxykey163", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey61"))));
        context.putValue("proxykey164", ARC_RECORDER.createFunction(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"))));
        context.putValue("proxykey165", ARC_RECORDER.createFunction(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey64"))));
        context.putValue("proxykey166", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey90"))));
        context.putValue("proxykey167", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey91"))));
        context.putValue("proxykey168", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey107"))));
        context.putValue("proxykey169", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey143"))));
        context.putValue("proxykey170", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey146"))));
        context.putValue("proxykey171", ARC_RECORDER.createFunction(((java.util.function.Supplier) context.getValue("proxykey148"))));
        // MAP_V3 mixes freshly wrapped values with values read unchanged from other tasks, such as
        // proxykey94, 104, 102, 95, 84 and 93. Every key put here is distinct, so no put
        // overwrites another.
        final java.util.HashMap MAP_V3 = new java.util.HashMap();
        final java.lang.Object VALUE0 = context.getValue("proxykey94");
        MAP_V3.put("org_hibernate_Session_e591f1489b359bbca9551b0cf0d3d3d28d72a4a5", VALUE0);
        final java.lang.Object VALUE1 = context.getValue("proxykey158");
        MAP_V3.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", VALUE1);
        final java.lang.Object VALUE2 = context.getValue("proxykey104");
        MAP_V3.put("org_flywaydb_core_Flyway_19f703bad59ed158c33a662743228ecd5787c222", VALUE2);
        final java.lang.Object VALUE3 = context.getValue("proxykey169");
        MAP_V3.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", VALUE3);
        final java.lang.Object VALUE4 = context.getValue("proxykey150");
        MAP_V3.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", VALUE4);
        final java.lang.Object VALUE5 = context.getValue("proxykey164");
        MAP_V3.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", VALUE5);
        final java.lang.Object VALUE6 = context.getValue("proxykey102");
        MAP_V3.put("io_quarkus_flyway_runtime_FlywayContainer_77f3a6dc2dba7f78787d51e0c3720a799a9de8c3", VALUE6);
        final java.lang.Object VALUE7 = context.getValue("proxykey161");
        MAP_V3.put("io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f", VALUE7);
        final java.lang.Object VALUE8 = context.getValue("proxykey95");
        MAP_V3.put("org_hibernate_StatelessSession_c4f30ad2447aebf832a9995a8e2c31b2470c24a7", VALUE8);
        final java.lang.Object VALUE9 = context.getValue("proxykey162");
        MAP_V3.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", VALUE9);
        final java.lang.Object VALUE10 = context.getValue("proxykey167");
        MAP_V3.put("com_blazebit_persistence_view_EntityViewManager_c2578e183ef410ecc8f3b0796a346d08009944af", VALUE10);
        final java.lang.Object VALUE11 = context.getValue("proxykey84");
        MAP_V3.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", VALUE11);
        final java.lang.Object VALUE12 = context.getValue("proxykey168");
        MAP_V3.put("org_eclipse_microprofile_openapi_OASFilter_0d9334d9bf0819e40e0fb242b8fa447168dd0eb9", VALUE12);
        final java.lang.Object VALUE13 = context.getValue("proxykey166");
        MAP_V3.put("com_blazebit_persistence_CriteriaBuilderFactory_b94448f5f0c626f65a7239de45c0ea56f45beab6", VALUE13);
        final java.lang.Object VALUE14 = context.getValue("proxykey93");
        MAP_V3.put("org_hibernate_SessionFactory_d63d7f46bb840ac7d1203e72f16ecd3b66abdc3e", VALUE14);
        final java.lang.Object VALUE15 = context.getValue("proxykey152");
        MAP_V3.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", VALUE15);
        final java.lang.Object VALUE16 = context.getValue("proxykey163");
        MAP_V3.put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415", VALUE16);
        final java.lang.Object VALUE17 = context.getValue("proxykey159");
        MAP_V3.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", VALUE17);
        final java.lang.Object VALUE18 = context.getValue("proxykey151");
        MAP_V3.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", VALUE18);
        final java.lang.Object VALUE19 = context.getValue("proxykey171");
        MAP_V3.put("io_quarkus_websockets_next_WebSocketConnection_c938a1659b8007624437df61a44785139ab08459", VALUE19);
        final java.lang.Object VALUE20 = context.getValue("proxykey160");
        MAP_V3.put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4", VALUE20);
        final java.lang.Object VALUE21 = context.getValue("proxykey165");
        MAP_V3.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", VALUE21);
        final java.lang.Object VALUE22 = context.getValue("proxykey170");
        MAP_V3.put("io_quarkus_websockets_next_runtime_WebSocketClientRecorder$ClientEndpointsContext_692631d375230b6873fe156856eba2ac56e99ab1", VALUE22);
        final java.lang.Object VALUE23 = context.getValue("proxykey153");
        MAP_V3.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", VALUE23);
        // MAP_V5 holds three entries, all under keys that also appear in MAP_V3 but with different
        // stored values: proxykey103 against 104 for Flyway, 100 against 102 for FlywayContainer,
        // and 82 against 84 for AgroalDataSource.
        final java.util.HashMap MAP_V5 = new java.util.HashMap();
        final java.lang.Object VALUE24 = context.getValue("proxykey103");
        MAP_V5.put("org_flywaydb_core_Flyway_19f703bad59ed158c33a662743228ecd5787c222", VALUE24);
        final java.lang.Object VALUE25 = context.getValue("proxykey100");
        MAP_V5.put("io_quarkus_flyway_runtime_FlywayContainer_77f3a6dc2dba7f78787d51e0c3720a799a9de8c3", VALUE25);
        final java.lang.Object VALUE26 = context.getValue("proxykey82");
        MAP_V5.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", VALUE26);
        // Both maps reach the recorder together, only after every entry has been put.
        ARC_RECORDER.initRuntimeSupplierBeans(MAP_V3, MAP_V5);
    }

    public Object[] $quarkus$createArray() {
        final java.lang.Object[] ARRAY_V0 = new java.lang.Object[] {

        };
        return ARRAY_V0;
    }

}
