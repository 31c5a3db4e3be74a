// Stand-in for firebase-components' ComponentContainer.
package container;

public interface DependencyContainer {
    Object get(Class type);
}
