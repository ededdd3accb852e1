/*
 * A Blaze-Persistence entity view over TransformEntity. It exposes the id as the view key, plus
 * name, description, type and schema. Referenced vaults come as VaultReference views, along with a
 * Predicate view. The config map is read through @MappingSingular as one attribute value, not as a
 * mapped collection.
 */
package io.debezium.platform.domain.views;

import java.util.Map;
import java.util.Set;

import com.blazebit.persistence.view.EntityView;
import com.blazebit.persistence.view.IdMapping;
import com.blazebit.persistence.view.MappingSingular;

import io.debezium.platform.data.model.TransformEntity;
import io.debezium.platform.domain.views.refs.VaultReference;

@EntityView(TransformEntity.class)
public interface Transform {
    @IdMapping
    Long getId();

    String getName();

    String getDescription();

    String getType();

    String getSchema();

    Set<VaultReference> getVaults();

    @MappingSingular
    Map<String, Object> getConfig();

    Predicate getPredicate();
}
