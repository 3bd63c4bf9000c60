package components;

import java.util.Objects;

public final class DependencyKey {
    public final ComponentType type;
    public final boolean flag;

    public DependencyKey(ComponentType type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DependencyKey && ((DependencyKey) other).type.equals(type) && ((DependencyKey) other).flag == flag;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, flag);
    }
}
