/*
 * Holds a label string, plus empty nested marker classes and a holder whose string list starts
 * empty.
 */
package securestore;

import java.util.LinkedList;
import java.util.List;

public class LabelHolder {

  public String label;
  
  public static class EmptyBranch { }
  
  public static class EmptyLeaf { }
  
  public static class EmptyNode { }
  
  public static class EmptyRoot { }
  
  public static class StringListHolder {
  
    public List<String> items = new LinkedList<>();
  }
}
