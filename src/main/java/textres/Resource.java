/*
 * TextRes case holding only a resource id, compared and hashed by that int alone.
 */
package textres;

public final class Resource extends TextRes {
    /**
     * There is no serializer table here, because the single int element needs none and
     * ResourceSerializer uses IntSerializer directly.
     */
    public static final ResourceCompanion Companion;

    static {
        Companion = new ResourceCompanion();
    }

    public final int resId;

    public Resource(final int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Resource == false) {
            return false;
        }
        final int resId = this.resId;
        final Resource resource = (Resource) other;
        final int resId2 = resource.resId;
        return resId == resId2;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so resId 5 hashes to 5.
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return "Resource(resId=" + this.resId + ")";
    }
}
