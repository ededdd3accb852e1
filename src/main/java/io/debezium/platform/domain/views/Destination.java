/*
 * Entity view exposing DestinationEntity's id as the view identifier and its name, each mapped by
 * getter name.
 */
package io.debezium.platform.domain.views;

import com.blazebit.persistence.view.EntityView;
import com.blazebit.persistence.view.IdMapping;

import io.debezium.platform.data.model.DestinationEntity;

@EntityView(DestinationEntity.class)
public interface Destination {
    @IdMapping
    Long getId();

    String getName();
}
