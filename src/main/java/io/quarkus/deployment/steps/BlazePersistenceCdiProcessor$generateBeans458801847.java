/*
 * Sets up Blaze-Persistence for the default persistence unit. deploy_0 fills one
 * BlazePersistenceInstanceConfiguration with fixed values and uses that same object for two
 * recorder calls. The criteria builder factory supplier is stored under "proxykey90". The entity
 * view manager supplier, built from twelve entity view class names, is stored under "proxykey91".
 * This step has no try/catch, so any exception from the recorder propagates directly to deploy.
 */
package io.quarkus.deployment.steps;

import com.blazebit.persistence.integration.quarkus.runtime.EntityViewRecorder;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * build step generateBeans
 */
public class BlazePersistenceCdiProcessor$generateBeans458801847 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlazePersistenceCdiProcessor.generateBeans");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        EntityViewRecorder recorder = new EntityViewRecorder();

        // Both recorder calls below receive this one object, so changing a field here affects the
        // criteria builder factory and the entity view manager alike.
        com.blazebit.persistence.integration.quarkus.runtime.BlazePersistenceInstanceConfiguration configuration = new com.blazebit.persistence.integration.quarkus.runtime.BlazePersistenceInstanceConfiguration();
        // Empty Optionals leave both fields without a value; the unit name reaches the recorder
        // separately as the "<default>" arguments.
        configuration.persistenceUnit = java.util.Optional.empty();
        configuration.packages = java.util.Optional.empty();
        configuration.templateEagerLoading = false;
        configuration.managedTypeValidationDisabled = false;
        configuration.defaultBatchSize = 1;
        configuration.expectBatchMode = "values";
        configuration.updaterEagerLoading = false;
        configuration.updaterDisallowOwnedUpdatableSubview = true;
        configuration.updaterStrictCascadingCheck = true;
        configuration.updaterErrorOnInvalidPluralSetter = false;
        configuration.createEmptyFlatViews = true;
        // The cache is named by a class-name string, so the Java compiler does not catch a
        // misspelled name here.
        configuration.expressionCacheClass = "com.blazebit.persistence.parser.expression.ConcurrentHashMapExpressionCache";
        configuration.inlineCtes = true;
        configuration.queryPlanCacheEnabled = true;
        // The result is placed in the context under "proxykey90" for later startup tasks to read
        // by that key.
        context.putValue("proxykey90", recorder.criteriaBuilderFactorySupplier(configuration,
                "<default>", "<default>"));

        // Entity view classes
        java.util.Set set = new java.util.HashSet();
        set.add("io.debezium.platform.domain.views.refs.VaultReference");
        set.add("io.debezium.platform.domain.views.Destination");
        set.add("io.debezium.platform.domain.views.Vault");
        set.add("io.debezium.platform.domain.views.refs.TransformReference");
        set.add("io.debezium.platform.domain.views.refs.SourceReference");
        set.add("io.debezium.platform.domain.views.refs.DestinationReference");
        set.add("io.debezium.platform.domain.views.Predicate");
        set.add("io.debezium.platform.domain.views.Transform");
        set.add("io.debezium.platform.domain.views.Source");
        set.add("io.debezium.platform.domain.views.refs.PipelineReference");
        set.add("io.debezium.platform.domain.views.flat.PipelineFlat");
        set.add("io.debezium.platform.domain.views.Pipeline");

        // set2 stays empty, so the fourth argument to entityViewManagerSupplier carries no
        // entries.
        java.util.Set set2 = new java.util.HashSet();

        context.putValue("proxykey91",
                recorder.entityViewManagerSupplier(configuration, "<default>", set, set2));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
