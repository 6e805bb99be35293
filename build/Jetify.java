import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * A minimal Jetifier: rewrites the old support library's class names to their androidx names in
 * the constant pool of every .class file under a directory (in place), as Gradle's Jetifier does
 * for libraries such as arouter-api
 * and SmartRefreshLayout. Run as: java build/Jetify.java target/classes
 * (android.support.* classes that androidx itself still ships, e.g. INotificationSideChannel,
 * are left alone: only the names in MAP are rewritten; it warns of any other android.support
 * class that is referenced but not there: add it to MAP.)
 */
public class Jetify {
  static final String[][] MAP = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
    {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
    {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
    {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
    {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
    {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
    {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
    {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
    {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/graphics/drawable/DrawableCompat", "androidx/core/graphics/drawable/DrawableCompat"},
  };

  static final Set<String> LEFT = new TreeSet<>();

  public static void main(String[] args) throws IOException {
    List<Path> files;
    try (var walk = Files.walk(Path.of(args[0]))) {
      files = walk.filter(p -> p.toString().endsWith(".class")).toList();
    }
    for (Path f : files) {
      byte[] b = Files.readAllBytes(f);
      if (!new String(b, "ISO-8859-1").contains("android/support/")) continue;
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      out.writeInt(in.readInt()); out.writeInt(in.readInt());   // magic, version
      int count = in.readUnsignedShort(); out.writeShort(count);
      for (int i = 1; i < count; i++) {
        int tag = in.readUnsignedByte(); out.writeByte(tag);
        switch (tag) {
          case 1: out.writeUTF(map(in.readUTF())); break;      // Utf8
          case 5: case 6: out.writeLong(in.readLong()); i++; break; // Long, Double take two slots
          case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
          case 15: out.writeByte(in.readByte()); out.writeShort(in.readShort()); break;
          case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readShort()); break;
          default: throw new IOException(f + ": constant tag " + tag);
        }
      }
      in.transferTo(out);
      out.flush();
      Files.write(f, bytes.toByteArray());
    }
    for (String name : LEFT) {
      if (!Files.exists(Path.of(args[0], name + ".class"))) System.err.println("Jetify: WARNING no mapping for " + name);
    }
  }

  static String map(String s) {
    if (!s.contains("android/support/")) return s;
    for (String[] m : MAP) s = s.replaceAll(Pattern.quote(m[0]) + (m[0].endsWith("/") ? "" : "(?=[;<$]|$)"), m[1]);
    Matcher left = Pattern.compile("android/support/[\\w/$]+").matcher(s);
    while (left.find()) LEFT.add(left.group());
    return s;
  }
}
