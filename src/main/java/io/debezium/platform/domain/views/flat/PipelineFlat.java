/*
 * A Blaze-Persistence entity view over PipelineEntity that loads only its id, which keys the view,
 * and its name.
 */
package io.debezium.platform.domain.views.flat;

import com.blazebit.persistence.view.EntityView;
import com.blazebit.persistence.view.IdMapping;

import io.debezium.platform.data.model.PipelineEntity;

@EntityView(PipelineEntity.class)
public interface PipelineFlat {
    @IdMapping
    Long getId();

    String getName();
}
