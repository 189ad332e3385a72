/*
 * Turns AAR libraries into class folders, aapt v1 resources and R sources in one ordered pass run
 * by main. Static fields carry state between steps: opt holds the key=value arguments read through
 * p, OWNER and DUPLICATES track which AAR wrote each jar entry, and fresh numbers ids the merged
 * table lacks. patchRes must finish before aapt runs, and Symbols and libraryR can only work once
 * aapt has written R.txt.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build step for plain Maven, run by maven-antrun-plugin as `java sourcefile=...` (key=value args).
 * 1. unzips each AAR copied by maven-dependency-plugin to aarDir/main and aarDir/test;
 * 2. merges their classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes);
 * 3. patches library res/ for aapt v1: aapt2-only <id name=".."/>, android: attrs newer than androidJar;
 * 4. one aapt v1 run over the app's res/ and every AAR's res/ (overlays): the app's R.java, the merged
 *    R.txt and the resource APK Robolectric loads;
 * 5. one R.java per library package from that library's R.txt, ids taken from the merged R.txt
 *    (styleables rebuilt, sorted by id; framework attrs keep their real ids even if aapt v1 lacks them);
 * 6. a copy of the app's R.java in each package of rPackages (other R classes that the sources import; pkg/Name names the copy);
 * 7. com/android/tools/test_config.properties in target/test-classes for Robolectric.
 */
public class AndroidResources {
  static final Map<String, String> opt = new HashMap<>();
  /**
   * Next id that lookup invents; each miss takes it and adds one, so the first two misses get
   * 0x7f7f0000 and 0x7f7f0001, distinct across every library R.
   */
  static int fresh = 0x7f7f0000;

  public static void main(String[] args) throws Exception {
    // Each argument splits at its first '=', so "res=a=b" gives key res and value "a=b"; a
    // repeated key keeps the last value, and one without '=' throws.
    for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    Path aarDir = p("aarDir"), gen = p("gen"), genTest = p("genTest"), work = p("work"), manifest = p("manifest");
    Path apk = work.resolve("resources.ap_"), androidJar = p("androidJar");
    String aapt = opt.getOrDefault("aapt", "aapt");
    if (!Files.isRegularFile(androidJar))
      throw new IllegalStateException(androidJar + " missing: apt-get install aapt android-framework-res");
    for (Path d : List.of(gen, genTest, work)) { deleteTree(d); Files.createDirectories(d); }
    List<Path> main = unpackAll(aarDir.resolve("main")), test = unpackAll(aarDir.resolve("test"));
    List<Path> all = new ArrayList<>(main); all.addAll(test);
    // Test AARs go after all main ones into their own folder, but OWNER is shared, so a class in
    // both is still reported as a duplicate.
    for (Path lib : all) mergeClasses(lib, main.contains(lib) ? p("classes") : p("testClasses"));
    if (!DUPLICATES.isEmpty()) System.out.println("[android] WARNING: classes in more than one AAR (the last unzipped wins): " + DUPLICATES);

    Set<String> known = new HashSet<>();   // android:attr names that androidJar defines
    // Only attr names in the 0x0101 range of aapt's dump of the platform jar are kept; patchRes
    // drops any android: attribute missing from this set.
    Matcher fm = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\w+):").matcher(
        String.join("\n", run(List.of(aapt, "dump", "resources", androidJar.toString()))));
    while (fm.find()) known.add(fm.group(1));
    // -m writes R.java into package folders under gen, --auto-add-overlay lets later -S folders
    // add new resources, and the symbols go to work/R.txt, read after the run.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", androidJar.toString(), "-J", gen.toString(),
        "--output-text-symbols", work.toString(), "-F", apk.toString()));
    List<Path> res = new ArrayList<>(), assets = new ArrayList<>();
    // The res option is required and comes first, so the app's folders precede every library's on
    // the command line.
    for (String s : opt.get("res").split(File.pathSeparator)) res.add(Paths.get(s));
    for (String s : opt.getOrDefault("assets", "").split(File.pathSeparator)) if (!s.isEmpty()) assets.add(Paths.get(s));
    for (Path lib : all) { res.add(lib.resolve("res")); assets.add(lib.resolve("assets")); }
    // Missing or empty folders are left off; patchRes is called for every listed folder but
    // changes only those under aarDir.
    for (Path r : res) if (nonEmptyDir(r)) { patchRes(r, known); cmd.add("-S"); cmd.add(r.toString()); }
    for (Path a : assets) if (nonEmptyDir(a)) { cmd.add("-A"); cmd.add(a.toString()); }
    run(cmd);

    Symbols merged = Symbols.read(work.resolve("R.txt"));
    String appPackage = packageOf(manifest);
    Map<String, List<Path>> byPackage = new TreeMap<>();
    Set<String> mainPackages = new HashSet<>();
    for (Path lib : all) {
      String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
      // Skipped: no manifest or package, the app's own package (aapt already wrote that R), or no
      // R.txt.
      if (pkg == null || pkg.equals(appPackage) || !Files.isRegularFile(lib.resolve("R.txt"))) continue;
      // AARs sharing a package are grouped, so libraryR writes one R from all their R.txt files.
      byPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).add(lib.resolve("R.txt"));
      if (main.contains(lib)) mainPackages.add(pkg);
    }
    List<String> unresolved = new ArrayList<>();
    for (var e : byPackage.entrySet()) {
      String java = libraryR(e.getKey(), e.getValue(), merged, unresolved);
      if (java == null) continue;
      // A package found in any main AAR gets its R in gen; one found only in test AARs goes to
      // genTest.
      Path out = (mainPackages.contains(e.getKey()) ? gen : genTest).resolve(e.getKey().replace('.', '/') + "/R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, java);
    }
    if (!unresolved.isEmpty()) System.out.println("[android] " + unresolved.size() + " library R fields not in the merged table, given new ids");
    Path appR = gen.resolve(appPackage.replace('.', '/') + "/R.java");
    for (String entry : opt.getOrDefault("rPackages", "").split(",")) {
      if (entry.isEmpty()) continue;
      // "pkg" gives pkg.R; "pkg/Name" gives a copy named pkg.Name (an R class the sources import under another name)
      String pkg = entry.split("/")[0], cls = entry.contains("/") ? entry.split("/")[1] : "R";
      Path out = gen.resolve(pkg.replace('.', '/') + "/" + cls + ".java");
      Files.createDirectories(out.getParent());
      // The app package is quoted because its dots are regex wildcards; only the first package
      // line and class header change, so nested classes keep their names.
      Files.writeString(out, Files.readString(appR).replaceFirst("package " + Pattern.quote(appPackage) + ";", "package " + pkg + ";")
          .replaceFirst("public final class R ", "public final class " + cls + " "));
    }
    Path cfg = p("testClasses").resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
        + "\nandroid_custom_package=" + appPackage + "\n");
    System.out.printf("[android] %d main + %d test AARs, %s%n", main.size(), test.size(), apk);
  }

  /**
   * AARs are taken in name order, so output and the last-wins order of copies repeat from run to
   * run; each unzips into a freshly wiped folder named without .aar, and a missing folder gives an
   * empty list.
   */
  static List<Path> unpackAll(Path dir) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.isDirectory(dir)) return out;
    try (Stream<Path> s = Files.list(dir)) {
      for (Path aar : s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
        Path to = Paths.get(aar.toString().replaceAll("\\.aar$", ""));
        deleteTree(to);
        unzip(aar, to, n -> true);
        out.add(to);
      }
    }
    return out;
  }

  /**
   * OWNER maps each jar entry name to the library that last wrote it; DUPLICATES collects class
   * names written by more than one library.
   */
  static final Map<String, Path> OWNER = new HashMap<>();
  static final Set<String> DUPLICATES = new TreeSet<>();

  static void mergeClasses(Path lib, Path into) throws IOException {
    List<Path> jars = new ArrayList<>(List.of(lib.resolve("classes.jar")));
    if (Files.isDirectory(lib.resolve("libs")))
      try (Stream<Path> s = Files.list(lib.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add); }
    for (Path jar : jars)
      if (Files.isRegularFile(jar)) unzip(jar, into, n -> {
        if (n.endsWith(".class") && !lib.equals(OWNER.getOrDefault(n, lib))) DUPLICATES.add(n);
        OWNER.put(n, lib);
        return !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class");
      });
  }

  /**
   * keep is asked only about file entries; an entry whose normalized path leaves the target, such
   * as ../x, is not written, though keep has already seen it.
   */
  static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path f = to.resolve(e.getName()).normalize();
        if (e.isDirectory() || !keep.test(e.getName()) || !f.startsWith(to)) continue;
        Files.createDirectories(f.getParent());
        Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:(\\w+)\"\\s*/>");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  /**
   * Group 1 is the attribute name; the leading \s* removes the whitespace before a dropped element
   * too.
   */
  static final List<Pattern> ANDROID_ATTR_USES = List.of(
      Pattern.compile("\\s*<attr\\s+name=\"android:(\\w+)\"[^>]*/>"),              // in <declare-styleable>
      Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*>[^<]*</item>"),   // in <style>
      Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""));                            // in res/**/*.xml

  static void patchRes(Path res, Set<String> known) throws IOException {
    if (res.startsWith(p("aarDir")))   // only the unzipped library copies, never the app's own res/
      try (Stream<Path> s = Files.walk(res)) {
        // resource folders for API 30+ (e.g. color-v31 naming @android:color/system_neutral1_600) cannot link against API 29
        try (Stream<Path> dirs = Files.list(res)) {
          // Matches two-digit levels from 30 up, e.g. values-v31 or drawable-v33-night, but not
          // values-v29 or drawable-v4.
          for (Path d : dirs.filter(d -> d.getFileName().toString().matches(".*-v(3\\d|[4-9]\\d)(-.*)?")).collect(Collectors.toList())) deleteTree(d);
        }
        // Files.walk is lazy and was opened before those folders were deleted, so the exists check
        // drops paths that were inside them.
        List<Path> xmls = s.filter(f -> Files.exists(f) && f.toString().endsWith(".xml")).collect(Collectors.toList());
        // aapt2-only <macro name="x">value</macro> (material 1.12): drop the definitions, inline @macro/x
        Map<String, String> macros = new HashMap<>();
        // All definitions are gathered before any file changes, so a reference can use a macro
        // from another file; a name defined twice keeps the last read.
        for (Path f : xmls) { Matcher mm = MACRO.matcher(Files.readString(f)); while (mm.find()) macros.put(mm.group(1), mm.group(2).trim()); }
        for (Path f : xmls) {
          String old = Files.readString(f), t = ID_TAG.matcher(old).replaceAll("<item name=\"$1\" type=\"id\"/>");
          t = MACRO.matcher(t).replaceAll("");
          // aapt v1 rejects a fraction in <dimen> (material's m3_fab_corner_size 30%): keep it as a fraction item
          t = t.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
          // aapt v1 wants @+id on the first use of an id inside a layout; aapt2 accepts forward @id references
          if (!f.getParent().getFileName().toString().startsWith("values")) t = t.replace("\"@id/", "\"@+id/");
          t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll("<attr name=\"android:$1\"/>");
          // Up to five passes resolve macros whose values name other macros; an unknown name stays
          // as written, so the loop stops after five if one remains.
          for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
            Matcher mr = MACRO_REF.matcher(t); StringBuilder mb = new StringBuilder();
            while (mr.find()) mr.appendReplacement(mb, Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
            t = mr.appendTail(mb).toString();
          }
          for (Pattern pat : ANDROID_ATTR_USES) {
            Matcher m = pat.matcher(t);
            StringBuilder b = new StringBuilder();
            while (m.find()) m.appendReplacement(b, known.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
            t = m.appendTail(b).toString();
          }
          if (!t.equals(old)) Files.writeString(f, t);
        }
      }
  }

  /** R.txt: "int type name value" lines, and "int[] styleable Name { ids }" followed by "int styleable Name_attr index". */
  static class Symbols {
    final Map<String, String> values = new LinkedHashMap<>();          // "type/name" -> value
    final Map<String, long[]> arrays = new LinkedHashMap<>();          // styleable -> ids by index
    final Map<String, TreeMap<Integer, String>> attrs = new LinkedHashMap<>(); // styleable -> index -> attr

    /**
     * Lines split into at most four words, so an array's whole brace list stays in w[3]; shorter
     * lines are skipped.
     */
    static Symbols read(Path rtxt) throws IOException {
      Symbols s = new Symbols();
      String cur = null;
      for (String line : Files.readAllLines(rtxt)) {
        String[] w = line.trim().split("\\s+", 4);
        if (w.length < 4) continue;
        if (w[0].equals("int[]")) {
          String body = w[3].replaceAll("[{}\\s]", "");
          // Ids go through Long.decode, so 0x hex is read; "{ }" gives an empty array, and the
          // name becomes cur for the index lines after it.
          s.arrays.put(cur = w[2], body.isEmpty() ? new long[0] : Arrays.stream(body.split(",")).mapToLong(Long::decode).toArray());
          s.attrs.put(cur, new TreeMap<>());
        } else if (w[1].equals("styleable")) {
          // If an index line does not start with cur, the longest matching styleable is used: with
          // Foo and Foo_Bar known, Foo_Bar_text goes to Foo_Bar as text; with no match the line is
          // dropped.
          if (cur == null || !w[2].startsWith(cur + "_"))
            cur = s.attrs.keySet().stream().filter(k -> w[2].startsWith(k + "_")).max(Comparator.comparingInt(String::length)).orElse(null);
          if (cur != null) s.attrs.get(cur).put(Integer.parseInt(w[3]), w[2].substring(cur.length() + 1));
        } else s.values.put(w[1] + "/" + w[2], w[3]);
      }
      return s;
    }
  }

  /**
   * Fields take the merged table's ids; when several R.txt files name the same field, the first
   * wins, so lookup, and any new id, happens once per field.
   */
  static String libraryR(String pkg, List<Path> rtxts, Symbols merged, List<String> unresolved) throws IOException {
    Map<String, Map<String, String>> fields = new TreeMap<>();
    Map<String, List<String>> styleables = new TreeMap<>();   // name -> [attr name, id] pairs sorted by id
    for (Path rtxt : rtxts) {
      Symbols lib = Symbols.read(rtxt);
      lib.values.forEach((k, v) -> {
        String[] tn = k.split("/", 2);
        fields.computeIfAbsent(tn[0], x -> new TreeMap<>()).computeIfAbsent(tn[1], x -> lookup(merged, k, pkg, unresolved));
      });
      // Attrs prefixed android_ keep the id at their index in the library's own array, others take
      // the merged attr id; pairs are sorted by id and renumbered. Foo with b=0x7f010002 at index
      // 0 and android_text=0x0101014f at index 1 becomes {0x0101014f, 0x7f010002},
      // Foo_android_text = 0, Foo_b = 1.
      lib.attrs.forEach((name, byIndex) -> styleables.computeIfAbsent(name, x -> byIndex.entrySet().stream()
          .map(e -> new Object[] {e.getValue(), e.getValue().startsWith("android_")
              ? lib.arrays.get(name)[e.getKey()] : Long.decode(lookup(merged, "attr/" + e.getValue(), pkg, unresolved))})
          .sorted(Comparator.comparingLong(o -> (Long) o[1]))
          .map(o -> o[0] + "=" + String.format("0x%08x", (Long) o[1])).collect(Collectors.toList())));
    }
    if (fields.isEmpty() && styleables.isEmpty()) return null;
    StringBuilder b = new StringBuilder("// Generated by tools/AndroidResources.java from the AAR's R.txt\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n");
    for (var t : fields.entrySet()) {
      b.append("  public static final class ").append(t.getKey()).append(" {\n");
      t.getValue().forEach((n, v) -> b.append("    public static int ").append(n).append(" = ").append(v).append(";\n"));
      b.append("  }\n");
    }
    if (!styleables.isEmpty()) {
      b.append("  public static final class styleable {\n");
      styleables.forEach((name, list) -> {
        // Each entry is "attr=id": the id fills the array, the attr names an index field whose
        // value is its sorted position.
        b.append("    public static int[] ").append(name).append(" = {")
            .append(list.stream().map(s -> s.split("=")[1]).collect(Collectors.joining(", "))).append("};\n");
        for (int i = 0; i < list.size(); i++)
          b.append("    public static int ").append(name).append('_').append(list.get(i).split("=")[0]).append(" = ").append(i).append(";\n");
      });
      b.append("  }\n");
    }
    return b.append("}\n").toString();
  }

  /**
   * A key missing from the merged table is recorded as pkg.R.type.name and given the next fresh
   * id.
   */
  static String lookup(Symbols merged, String key, String pkg, List<String> unresolved) {
    String v = merged.values.get(key);
    if (v != null) return v;
    unresolved.add(pkg + ".R." + key.replace('/', '.'));
    return String.format("0x%08x", fresh++);
  }

  static String packageOf(Path manifest) throws IOException {
    if (!Files.isRegularFile(manifest)) return null;
    // Non-greedy up to the first package attribute in the manifest tag; DOTALL lets attributes
    // span lines. Null for a missing file or no package.
    Matcher m = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static Path p(String k) { return Paths.get(Objects.requireNonNull(opt.get(k), k + "=... missing")).toAbsolutePath(); }

  static boolean nonEmptyDir(Path d) throws IOException {
    if (!Files.isDirectory(d)) return false;
    try (Stream<Path> s = Files.list(d)) { return s.findAny().isPresent(); }
  }

  static void deleteTree(Path d) throws IOException {
    if (Files.exists(d)) try (Stream<Path> s = Files.walk(d)) {
      // Reverse order lists children before parents, so each folder is empty when deleted; a
      // missing path does nothing.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }

  static List<String> run(List<String> cmd) throws Exception {
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    List<String> out;
    // stderr is merged into stdout and read to the end before waitFor, so output is drained while
    // the process runs.
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) { out = r.lines().collect(Collectors.toList()); }
    if (pr.waitFor() != 0) {
      out.forEach(System.err::println);
      throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed with exit code " + pr.exitValue());
    }
    return out;
  }
}
