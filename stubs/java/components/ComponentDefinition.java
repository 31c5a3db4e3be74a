// Stand-in for firebase-components' Component: only its factory is read.
package components;

public final class ComponentDefinition {
    public final ComponentFactory factory;

    public ComponentDefinition(ComponentFactory factory) {
        this.factory = factory;
    }
}
