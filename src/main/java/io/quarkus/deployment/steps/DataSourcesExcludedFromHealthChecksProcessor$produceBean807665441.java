/*
 * Builds the datasource support object. deploy_0 looks up the build-time and runtime datasource
 * config mappings, both under the "quarkus.datasource" prefix, and passes them to
 * DataSourceRecorder.createDataSourceSupport. The result is stored under "proxykey55". Nothing is
 * read from the context, so this task uses none of the values other tasks store there.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourceRecorder;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * build step produceBean
 */
public class DataSourcesExcludedFromHealthChecksProcessor$produceBean807665441 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        DataSourceRecorder recorder = new DataSourceRecorder();

        // Return value (#0)
        context.putValue(
                "proxykey55",
                recorder.createDataSourceSupport(
                        ((SmallRyeConfig) ConfigProvider.getConfig())
                                .getConfigMapping(
                                        DataSourcesBuildTimeConfig.class,
                                        "quarkus.datasource"),
                        ((SmallRyeConfig) ConfigProvider.getConfig())
                                .getConfigMapping(
                                        DataSourcesRuntimeConfig.class,
                                        "quarkus.datasource")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
