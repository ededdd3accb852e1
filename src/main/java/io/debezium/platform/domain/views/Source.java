/*
 * A Blaze-Persistence entity view over SourceEntity that loads only its id, which keys the view,
 * and its name.
 */
package io.debezium.platform.domain.views;

import com.blazebit.persistence.view.EntityView;
import com.blazebit.persistence.view.IdMapping;

import io.debezium.platform.data.model.SourceEntity;

@EntityView(SourceEntity.class)
public interface Source {
    @IdMapping
    Long getId();

    String getName();
}
