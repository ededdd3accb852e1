/*
 * Entity view exposing PipelineEntity's id as the view identifier and its name, mapped by getter
 * name.
 */
package io.debezium.platform.domain.views;

import com.blazebit.persistence.view.EntityView;
import com.blazebit.persistence.view.IdMapping;

import io.debezium.platform.data.model.PipelineEntity;

@EntityView(PipelineEntity.class)
public interface Pipeline {
    @IdMapping
    Long getId();

    String getName();
}
