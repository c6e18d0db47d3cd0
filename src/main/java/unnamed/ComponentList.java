/*
 * Holds its own copy of a Component list and answers type lookups over it. hasComponent and
 * getComponents also match subclasses through isAssignableFrom. getComponent needs the exact
 * runtime class, so an instance that hasComponent finds may still give null from getComponent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ComponentList
{
    public final ArrayList components;

    public ComponentList(ArrayList components)
    {
        // Copies the list, so later changes to the caller's list do not reach this one.
        this.components = new ArrayList(components);
    }

    /**
     * Joins the simple class names with " | " and no trailing separator; components of classes A
     * and B give "A | B", and an empty list gives "".
     */
    public static String describeComponents(ComponentList componentList)
    {
        ArrayList arrayList = new ArrayList();
        Iterator componentIterator = componentList.components.iterator();
        while (componentIterator.hasNext())
        {
            arrayList.add(((Component) componentIterator.next()).getClass().getSimpleName());
        }
        StringBuilder sb = new StringBuilder();
        Iterator iterator = arrayList.iterator();
        if (iterator.hasNext())
        {
            sb.append((CharSequence) iterator.next());
            while (iterator.hasNext())
            {
                sb.append(" | ");
                sb.append((CharSequence) iterator.next());
            }
        }
        return sb.toString();
    }

    public final boolean hasComponent(Class cls)
    {
        Iterator iterator = this.components.iterator();
        while (iterator.hasNext())
        {
            if (cls.isAssignableFrom(((Component) iterator.next()).getClass()))
            {
                return true;
            }
        }
        return false;
    }

    public final Component getComponent(Class cls)
    {
        Iterator iterator = this.components.iterator();
        while (iterator.hasNext())
        {
            Component component = (Component) iterator.next();
            // Exact class match only: the first component whose class is cls wins, and a subclass
            // instance is not returned.
            if (component.getClass() == cls)
            {
                return component;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, in list order; it may be empty but is never null.
     */
    public final ArrayList getComponents(Class cls)
    {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = this.components.iterator();
        while (iterator.hasNext())
        {
            Component component = (Component) iterator.next();
            if (cls.isAssignableFrom(component.getClass()))
            {
                arrayList.add(component);
            }
        }
        return arrayList;
    }
}
