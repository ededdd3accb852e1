/*
 * A Blaze-Persistence entity view over VaultEntity, used as a reference, that loads only its id,
 * which is the view key, and its name. Transform holds a set of these.
 */
package io.debezium.platform.domain.views.refs;

import com.blazebit.persistence.view.EntityView;
import com.blazebit.persistence.view.IdMapping;

import io.debezium.platform.data.model.VaultEntity;

@EntityView(VaultEntity.class)
public interface VaultReference {
    @IdMapping
    Long getId();

    String getName();
}
