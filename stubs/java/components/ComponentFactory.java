// Stand-in for firebase-components' ComponentFactory.
package components;

import container.DependencyContainer;

public interface ComponentFactory {
    Object create(DependencyContainer dependencies);
}
