/*
 * Entity view of TransformEntity's embedded Predicate, so it has no id mapping; @MappingSingular
 * maps the config map as one value, not as a collection.
 */
package io.debezium.platform.domain.views;

import java.util.Map;

import com.blazebit.persistence.view.EntityView;
import com.blazebit.persistence.view.MappingSingular;

import io.debezium.platform.data.model.TransformEntity;

@EntityView(TransformEntity.Predicate.class)
public interface Predicate {
    String getType();

    @MappingSingular
    Map<String, Object> getConfig();

    boolean isNegate();
}
