/*
 * A Blaze-Persistence entity view over TransformEntity, used as a reference, that loads only its
 * id, which is the view key, and its name.
 */
package io.debezium.platform.domain.views.refs;

import com.blazebit.persistence.view.EntityView;
import com.blazebit.persistence.view.IdMapping;

import io.debezium.platform.data.model.TransformEntity;

@EntityView(TransformEntity.class)
public interface TransformReference {
    @IdMapping
    Long getId();

    String getName();
}
