/*
 * A Blaze-Persistence entity view over SourceEntity, used as a reference, that loads only its id,
 * which is the view key, and its name.
 */
package io.debezium.platform.domain.views.refs;

import com.blazebit.persistence.view.EntityView;
import com.blazebit.persistence.view.IdMapping;

import io.debezium.platform.data.model.SourceEntity;

@EntityView(SourceEntity.class)
public interface SourceReference {
    @IdMapping
    Long getId();

    String getName();
}
