/*
 * JPA entity describing a transform by name, description, type and schema, with a JSON config map,
 * a many-to-many set of VaultEntity rows and an embedded Predicate whose fields become columns of
 * the same table.
 */
package io.debezium.platform.data.model;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import org.hibernate.annotations.JdbcTypeCode;
import org.hibernate.type.SqlTypes;

@Entity
public class TransformEntity {
    @Id
    @GeneratedValue
    private Long id;
    private String name;
    private String description;
    private String type;
    private String schema;
    @ManyToMany
    private Set<VaultEntity> vaults = new HashSet<>();
    @JdbcTypeCode(SqlTypes.JSON)
    private Map<String, Object> config;
    private Predicate predicate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public Set<VaultEntity> getVaults() {
        return vaults;
    }

    public void setVaults(Set<VaultEntity> vaults) {
        this.vaults = vaults;
    }

    public Map<String, Object> getConfig() {
        return config;
    }

    public void setConfig(Map<String, Object> config) {
        this.config = config;
    }

    public Predicate getPredicate() {
        return predicate;
    }

    public void setPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    /**
     * The condition under which the transform applies; its columns carry a predicate_ prefix.
     */
    @Embeddable
    public static class Predicate {
        /**
         * Named explicitly because the default column names type and config would clash with
         * TransformEntity's own type and config columns in the same table.
         */
        @Column(name = "predicate_type")
        private String type;
        @JdbcTypeCode(SqlTypes.JSON)
        @Column(name = "predicate_config")
        private Map<String, Object> config;
        /**
         * A primitive, so it reads false on a new Predicate.
         */
        @Column(name = "predicate_negate")
        private boolean negate;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Map<String, Object> getConfig() {
            return config;
        }

        public void setConfig(Map<String, Object> config) {
            this.config = config;
        }

        public boolean isNegate() {
            return negate;
        }

        public void setNegate(boolean negate) {
            this.negate = negate;
        }
    }
}
