// Stand-in for the DateUtils code module (no registry serves it): the project only declares fields
// of this type.
package b4a.example;

public class dateutils {
}
