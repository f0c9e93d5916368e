/*
 * Stand-in for the GUI designer's helper class of this name, which no registry serves. Written from
 * its one caller in SpielFeld: a focus traversal policy that walks the given components in array
 * order, wrapping around at both ends.
 */
package org.eclipse.wb.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

public class FocusTraversalOnArray extends FocusTraversalPolicy
{
	private final Component[] components;

	public FocusTraversalOnArray(Component[] components)
	{
		this.components = components;
	}

	private Component neighbour(Component component, int step)
	{
		for (int i = 0; i < components.length; i++)
		{
			if (components[i] == component)
			{
				return components[(i + step + components.length) % components.length];
			}
		}
		return null;
	}

	@Override
	public Component getComponentAfter(Container container, Component component)
	{
		return neighbour(component, 1);
	}

	@Override
	public Component getComponentBefore(Container container, Component component)
	{
		return neighbour(component, -1);
	}

	@Override
	public Component getFirstComponent(Container container)
	{
		return components[0];
	}

	@Override
	public Component getLastComponent(Container container)
	{
		return components[components.length - 1];
	}

	@Override
	public Component getDefaultComponent(Container container)
	{
		return getFirstComponent(container);
	}
}
