/*
 * A Blaze-Persistence entity view over PipelineEntity, used as a reference, that loads only its
 * id, which is the view key, and its name.
 */
package io.debezium.platform.domain.views.refs;

import com.blazebit.persistence.view.EntityView;
import com.blazebit.persistence.view.IdMapping;

import io.debezium.platform.data.model.PipelineEntity;

@EntityView(PipelineEntity.class)
public interface PipelineReference {
    @IdMapping
    Long getId();

    String getName();
}
